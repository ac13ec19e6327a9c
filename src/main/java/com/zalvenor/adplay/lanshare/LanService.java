/*
 * Foreground service that runs a LanServer thread. onCreate creates the thread and posts a
 * foreground notification, onStartCommand starts the thread when it is not running, and onDestroy
 * cancels the notification and closes the server's socket. The notification channel has low
 * importance, with sound, vibration and lights off.
 */
package com.zalvenor.adplay.lanshare;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import app.server.LanServer;
import app.deviceid.Logger;

import com.zalvenor.adplay.R;

import java.io.IOException;
import java.net.ServerSocket;

public class LanService extends Service {

    public NotificationManager notificationManager;
    /**
     * The same id goes to startForeground and to cancel, so onDestroy removes the notification
     * that was posted.
     */
    public int notificationId = 1001;

    public LanServer lanServer = null;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        lanServer = new LanServer() ;

        notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the package name; setChannelId below uses that same id, so the
            // notification lands on this channel.
            NotificationChannel channel = new NotificationChannel(getPackageName(), "LAN", NotificationManager.IMPORTANCE_LOW);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            channel.enableLights(false);
            channel.setSound(null,null);
            if (notificationManager != null) notificationManager.createNotificationChannel(channel);
        }

        Notification.Builder notificationBuilder = new Notification.Builder(this)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setContentTitle("LAN")
                .setContentText("LAN Srvice")
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setContentIntent(null)
                .setWhen(System.currentTimeMillis())
                .setDefaults(8)
                .setVibrate(new long[]{0})
                .setSound(null);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId(this.getPackageName());
        }
        Notification notification = notificationBuilder.build();
        // This assignment replaces any flags the builder set, leaving only
        // FLAG_FOREGROUND_SERVICE.
        notification.flags = Notification.FLAG_FOREGROUND_SERVICE;
        startForeground(notificationId, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        notificationManager.cancel(notificationId);
        if (this.lanServer != null){
            // The socket is closed and the field cleared. If close throws IOException, the trace
            // is printed and the field keeps its value.
            ServerSocket serverSocket = lanServer.serverSocket;
            if (serverSocket != null) {
                try {
                    serverSocket.close();
                    lanServer.serverSocket = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Logger.log(" lanServer.stopSmbServer()");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated start commands do nothing while the server thread runs; a thread that has
        // ended cannot be started again, so a new server takes its place.
        if (!lanServer.isAlive()) {
            if (lanServer.getState() != Thread.State.NEW) lanServer = new LanServer();
            lanServer.start();
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
