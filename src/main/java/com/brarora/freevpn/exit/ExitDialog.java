/*
 * Confirms leaving the app. The constructor inflates dialog_exit and wires both buttons, so a
 * caller only needs to show the dialog.
 */
package com.brarora.freevpn.exit;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.brarora.freevpn.Activity.Thankyou;
import com.brarora.freevpn.R;

/**
 * Asks before leaving the main screen: Exit opens the Thank-you screen, Stay closes the dialog.
 */
public class ExitDialog extends Dialog {

    public ExitDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_exit);
        findViewById(R.id.btn_exit_leave).setOnClickListener(v -> {
            // The dialog closes before the Thank-you activity starts, so it is not left showing
            // over that screen.
            dismiss();
            context.startActivity(new Intent(context, Thankyou.class));
        });
        findViewById(R.id.btn_exit_stay).setOnClickListener(v -> dismiss());
    }
}
