package mimeza.com.yanduoduo.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import mimeza.com.yanduoduo.R;
import mimeza.com.yanduoduo.myinterface.UpDateIne;

/**
 * New-version dialog. The callback fills in the version and the update notes and sets the
 * download button's click; closeDialog() closes the dialog shown last.
 */
public class UpdateDialog {

    static Dialog dialog;

    public static void showUpDate(Context context, UpDateIne ine) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update);
        TextView update_version = dialog.findViewById(R.id.update_version);
        TextView update_content = dialog.findViewById(R.id.update_content);
        TextView update_download = dialog.findViewById(R.id.update_download);
        ine.BaseEvent(update_version, update_content, update_download);
        dialog.show();
    }

    public static void closeDialog() {
        dialog.dismiss();
    }
}
