package com.anchorfree.sdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.anchorfree.vpnsdk.vpnservice.VPNState;

import java.util.function.Supplier;

import bolts.Task;

/**
 * Stand-in for the VPN SDK's state handler: while the tunnel is up it shows the VPN notification
 * with the configured title on the configured channel, naming the session's country, and
 * removes it when the tunnel goes down. A notification-config update refreshes it.
 */
public class VpnStateHandler implements SdkEventBus.Subscriber {

    static final int NOTIFICATION_ID = 3;
    private final Context context;
    private final SdkService service;
    private final Supplier<Task<SessionInfo>> sessions;
    private volatile boolean connected;

    VpnStateHandler(Context context, SdkService service, SdkEventBus eventBus, Supplier<Task<SessionInfo>> sessions) {
        this.context = context;
        this.service = service;
        this.sessions = sessions;
        eventBus.register(this);
    }

    public void onStateChanged(VPNState state) {
        connected = state == VPNState.CONNECTED;
        if (connected) {
            show();
        } else {
            context.getSystemService(NotificationManager.class).cancel(NOTIFICATION_ID);
        }
    }

    @Override
    public void onEvent(Object event) {
        if (event instanceof NotificationUpdateEvent && connected) {
            show();
        }
    }

    private void show() {
        sessions.get().continueWith(task -> {
            if (connected) {
                NotificationConfig config = service.getNotificationConfig();
                Notification notification = new NotificationCompat.Builder(context, config.getChannelId())
                        .setContentTitle(config.getTitle())
                        .setContentText("Connected: " + g.a.i.n.CredentialsUtils.getCountry(task.getResult().getCredentials()))
                        .setSmallIcon(android.R.drawable.ic_lock_lock)
                        .setOngoing(true)
                        .build();
                context.getSystemService(NotificationManager.class).notify(NOTIFICATION_ID, notification);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }
}
