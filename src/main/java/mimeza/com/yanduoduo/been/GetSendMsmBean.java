package mimeza.com.yanduoduo.been;

/**
 * Reply of Url.requestMsm. The code goes to the phone by SMS only, never in data.
 */
public class GetSendMsmBean {

    private String data;

    public String getData() {
        return data;
    }
}
