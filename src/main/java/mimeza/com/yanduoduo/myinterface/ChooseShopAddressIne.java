package mimeza.com.yanduoduo.myinterface;

import android.widget.ImageView;

/**
 * Passes an address row's check mark, its position, and the address's receiver name, phone and full address together.
 */
public interface ChooseShopAddressIne {
    void chooseAddress(ImageView imageView,int position,String name,String phone,String address);
}
