/*
 * Builds in code a vertical, centred layout holding a message that role creation has stopped on
 * this server, and an exit button.
 */
package com.qk.plugin.qkfx;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Content of AlertDialog, built in code: the stop-create message and the exit button, whose view
 * id 10004 AlertDialog looks up.
 */
public class AlertDialogLayout extends LinearLayout {

	public AlertDialogLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		// setPadding takes pixels, so this padding is not scaled for screen density.
		setPadding(40, 40, 40, 40);

		TextView message = new TextView(context);
		message.setText("本服务器已停止创建角色");
		addView(message);

		Button closeButton = new Button(context);
		// ChannelBridgeTest clicks this id to close the dialog and end the game, so it must stay
		// in step with the lookup in AlertDialog.
		closeButton.setId(10004);
		closeButton.setText("退出游戏");
		addView(closeButton);
	}

	public ViewGroup.LayoutParams getMyLayoutParams() {
		return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}
}
