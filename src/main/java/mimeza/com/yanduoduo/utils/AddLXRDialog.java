package mimeza.com.yanduoduo.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import mimeza.com.yanduoduo.R;
import mimeza.com.yanduoduo.myinterface.AddLxrIne;

/**
 * Dialog for adding a ticket buyer (name and phone). The confirm button hands both EditTexts and
 * the dialog to the callback; checking the input and closing the dialog are up to the callback.
 */
public class AddLXRDialog {

    public static void showDialog(Context context, AddLxrIne ine) {
        new AddLXR(context, ine).show();
    }

    public static class AddLXR extends Dialog {

        AddLxrIne ine;

        public AddLXR(Context context, AddLxrIne ine) {
            super(context);
            this.ine = ine;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_add_lxr);
            final EditText addlxr_name = findViewById(R.id.addlxr_name);
            final EditText addlxr_phone = findViewById(R.id.addlxr_phone);
            TextView addlxr_cancel = findViewById(R.id.addlxr_cancel);
            TextView addlxr_sure = findViewById(R.id.addlxr_sure);

            addlxr_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                }
            });

            // The dialog stays open here; the callback cancels it once the server has answered.
            addlxr_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ine.AddLXR(addlxr_name, addlxr_phone, AddLXR.this);
                }
            });
        }
    }
}
