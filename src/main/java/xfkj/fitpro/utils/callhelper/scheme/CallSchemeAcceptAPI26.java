/*
 * Answers a call by finding the active media session owned by the telecom server package and
 * sending it a headset-hook press. getActiveSessions is given the nested
 * NotificationListenerService component, which the platform uses to check that the app holds
 * notification-listener access.
 */
package xfkj.fitpro.utils.callhelper.scheme;

import android.content.ComponentName;
import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.service.notification.NotificationListenerService;
import android.view.KeyEvent;

import java.util.List;

public class CallSchemeAcceptAPI26 implements ICallSchemeAccept {


    /**
     * Empty listener whose only role is to be the component passed to getActiveSessions.
     */
    public static class CallNotiReceiverService extends NotificationListenerService {

    }

    @Override
    public void acceptCall(Context context) {
        MediaSessionManager mediaController = (MediaSessionManager) context
                .getApplicationContext().getSystemService(Context.MEDIA_SESSION_SERVICE);
        List<MediaController> mediaControllers = mediaController
                .getActiveSessions(new ComponentName(context.getApplicationContext(),
                        CallNotiReceiverService.class));
        // Stops after the first telecom session, so only one press is sent; if no such session is
        // found, nothing happens.
        for (MediaController mc : mediaControllers) {
            // 只向系统通话服务的会话发送耳机键事件
            if ("com.android.server.telecom".equals(mc.getPackageName())) {
                mc.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
                mc.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
                break;
            }
        }
    }
}
