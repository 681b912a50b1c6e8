// Stand-in for the channel SDK's Payment: no billing behind it. It logs the order and answers
// unpaid, unless a test itself has called setPaid(true).
package com.ymhyvivo;

import android.app.Activity;
import android.util.Log;

import com.ymhyvivo.entity.GameRoleInfo;
import com.ymhyvivo.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();

    private boolean paid = false;

    public static Payment getInstance() {
        return instance;
    }

    /** For tests only. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        Log.d("Sdk", "pay " + order.getCpOrderID() + " " + order.getGoodsName() + " x" + order.getCount()
                + " amount " + order.getAmount() + " price " + order.getPrice() + " role " + role.getGameRoleID());
        if (paid) {
            Platform.getInstance().getPayNotifier().onSuccess("sdk-" + order.getCpOrderID(), order.getCpOrderID(), order.getExtrasParams());
        } else {
            Platform.getInstance().getPayNotifier().onFailed(order.getCpOrderID(), "未支付", order.getExtrasParams());
        }
    }
}
