/*
 * Builds a non-cancelable dialog whose content is AlertDialogLayout and whose close button exits
 * the game. Closing dismisses the dialog, then either notifies the platform's exit notifier or,
 * when none is registered, finishes the activity and ends the process.
 */
package com.qk.plugin.qkfx;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.ymhyvivo.Platform;

public class AlertDialog extends Dialog {
	private Button closeButton;
	private Activity mActivity;

	public AlertDialog(Activity activity) {
		// The style is looked up by resource name at run time, so a missing style yields id 0.
		super(activity, activity.getResources().getIdentifier("qk_game_style_loading", "style", activity.getPackageName()));
		mActivity = activity;
		setCancelable(false); //点击其他地方或点击返回，都不去掉弹框
		setOnCancelListener(new OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});
		setOnKeyListener(new OnKeyListener() {
			
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				return false;
			}
		});
		AlertDialogLayout alertLayout = new AlertDialogLayout(activity);
		setContentView(alertLayout, alertLayout.getMyLayoutParams());
		
		// If no view has id 10004, no close handler is attached, and since the dialog is not
		// cancelable the user cannot dismiss it.
		closeButton = this.findViewById(10004);
		if(closeButton != null) {
			closeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					if(null != Platform.getInstance().getExitNotifier()){
						Platform.getInstance().getExitNotifier().onSuccess();
					}else{
						mActivity.finish();
						System.exit(0);
					}
				}
			});
		}
	}
	
	@Override
	public void show() {
		super.show();
	}

}
