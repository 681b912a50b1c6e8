/*
 * Shows the blocking AlertDialog when the current user is flagged as barred from creating roles
 * and the reported role was created after the bar's cutoff time. callPlugin expects the activity
 * and GameRoleInfo as its first two arguments; the dialog is built on the UI thread and kept in a
 * field, so calls made after it exists do nothing.
 */
package com.qk.plugin.qkfx;

import android.app.Activity;
import android.util.Log;

import com.ymhyvivo.User;
import com.ymhyvivo.entity.GameRoleInfo;
import com.ymhyvivo.entity.UserInfo;
import com.ymhyvivo.plugin.IPlugin;

public class SetGameRolePlugin implements IPlugin{
	private AlertDialog dialog = null;
	private GameRoleInfo roleInfo = null;
	private Activity activity = null;
	private UserInfo userInfo = null;
	@Override
	public void callPlugin(Object... arg) {
		Log.d("plugin.qkfx","call SetGameRolePlugin" );
		userInfo = User.getInstance().getUserInfo();
		try{
			if(userInfo != null && userInfo.isStopCreateRole() && dialog == null){
				
				this.activity = (Activity) arg[0];
				this.roleInfo = (GameRoleInfo) arg[1];
				if(activity != null && roleInfo != null && roleInfo.getGameRoleID() != null && roleInfo.getRoleCreateTime() != null && !roleInfo.getRoleCreateTime().equals("")){
					// Both times are parsed as ints, so a non-numeric, out-of-range or null value
					// throws NumberFormatException, which the catch below logs.
					long createTime = Integer.parseInt(roleInfo.getRoleCreateTime());
					long stopCreateTime = Integer.parseInt(userInfo.getStopCreateTime());
					Log.d("plugin.qkfx","禁止时间   stopCreateTime： "+ stopCreateTime+"  创角时间： "+ createTime );
					if (createTime > stopCreateTime) {
						activity.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								dialog = new AlertDialog(activity);
								dialog.show();
							}
						});
						
					}
				}else{
					Log.d("plugin.qkfx","无法获取到roleInfo中的数据" );
					
				}
			}else{
				Log.e("plugin.qkfx","erro " );
			}
		}catch(Exception e){
			Log.d("plugin.qkfx","解析createTime失败" );
			e.printStackTrace();
		}
			
		
	}

}
