package mimeza.com.yanduoduo.myinterface;

import android.widget.TextView;

/**
 * Gives the implementer three TextViews: version_UpdateText, content_UpdateText and download_UpdateText.
 */
public interface UpDateIne {
    void BaseEvent(TextView version_UpdateText, TextView content_UpdateText, TextView download_UpdateText);
}
