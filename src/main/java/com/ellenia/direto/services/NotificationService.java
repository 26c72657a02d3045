/*
 * Handles incoming Firebase data messages and turns them into notifications or local data updates.
 * onMessageReceived injects the PurchaseHistoryRepository, builds a string map from the message
 * and dispatches on its "type" value. A "webview" message shows a notification that opens a web
 * view over MainActivity. An "order_changed" message writes the new status into stored purchase
 * history and may show a notification that opens MainActivity with the message data. After every
 * message, it broadcasts the message locally under "message_received", and
 * createNotificationChannels sets up the two channel ids that the notification builders use on
 * Android 8 and later.
 */
package com.ellenia.direto.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;

import com.ellenia.direto.activities.MainActivity;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.model.entity.PurchaseHistory;
import com.ellenia.direto.repositories.PurchaseHistoryRepository;
import com.ellenia.direto.utils.Utils;
import com.ellenia.hotCrocPizza.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Iterator;
import java.util.Map;

import timber.log.Timber;

public class NotificationService extends FirebaseMessagingService {
  /**
   * The liveData and observer fields outlive a single message and hold the one purchase-history
   * lookup still in progress, so a newer order_changed message can detach the older observer
   * first.
   */
  LiveData<PurchaseHistory> liveData;
  
  Observer<PurchaseHistory> observer;
  
  PurchaseHistoryRepository purchaseHistoryRepository;

  /**
   * Copies every map entry into a Bundle as a string, and an empty map gives an empty bundle; the
   * result carries the push data into MainActivity's extras.
   */
  private static Bundle toBundle(Map<String, String> paramMap) {
    Bundle bundle = new Bundle();
    Iterator<String> iterator = paramMap.keySet().iterator();
    while (iterator.hasNext()) {
      String str = iterator.next();
      bundle.putString(str, paramMap.get(str));
    }
    return bundle;
  }

  /**
   * Does nothing below API 26 or when no NotificationManager is available. The ids "order_status"
   * and "other" must match the channel ids passed to the builders in onMessageReceived.
   */
  public static void createNotificationChannels(Context paramContext) {
    if (Build.VERSION.SDK_INT < 26)
      return; 
    NotificationManager notificationManager = (NotificationManager)paramContext.getSystemService(Context.NOTIFICATION_SERVICE);
    if (notificationManager == null)
      return; 
    String str1 = paramContext.getString(R.string.channel_order_status_name);
    String str2 = paramContext.getString(R.string.channel_order_status_description);
    // Importance 4 is NotificationManager.IMPORTANCE_HIGH, so order updates can pop up, while the
    // second channel uses 3, IMPORTANCE_DEFAULT.
    NotificationChannel notificationChannel1 = new NotificationChannel("order_status", str1, 4);
    notificationChannel1.setDescription(str2);
    notificationManager.createNotificationChannel(notificationChannel1);
    str1 = paramContext.getString(R.string.channel_other_name);
    str2 = paramContext.getString(R.string.channel_other_description);
    NotificationChannel notificationChannel2 = new NotificationChannel("other", str1, 3);
    notificationChannel2.setDescription(str2);
    notificationManager.createNotificationChannel(notificationChannel2);
  }

  @Override
  public final void onMessageReceived(RemoteMessage paramRemoteMessage) {
    // Injection runs on every message and sets purchaseHistoryRepository before the order branch
    // needs it.
    DeliveryApplication.getInstance().getComponent().inject(this);
    try {
      // build the data map from the string extras, skipping reserved keys
      if (paramRemoteMessage.b == null) {
        paramRemoteMessage.b = new ArrayMap<>();
        // Only String values are kept, and keys starting with "google." or "gcm." are dropped, as
        // are "from", "message_type" and "collapse_key"; the map is stored in b once, so later
        // reads reuse it.
        for (String str1 : paramRemoteMessage.a.keySet()) {
          Object object = paramRemoteMessage.a.get(str1);
          if (object instanceof String) {
            String str2 = (String)object;
            if (!str1.startsWith("google.") && !str1.startsWith("gcm.") && !str1.equals("from") && !str1.equals("message_type") && !str1.equals("collapse_key"))
              paramRemoteMessage.b.put(str1, str2);
          } 
        } 
      } 
      Map<String, String> map = paramRemoteMessage.b;
      if (map != null) {
        String type = map.get("type");
        // A missing type becomes "", which matches neither case and falls to default, so such a
        // message only reaches the broadcast at the end.
        if (type == null) {
          type = "";
        }
        byte b1;
        // The hash comparison narrows the choice and equals confirms it: "webview" gives 1,
        // "order_changed" gives 0 and any other string gives -1, so a colliding hash cannot select
        // the wrong branch.
        int i = type.hashCode();
        if (i != 558850755) {
          if (i == 1224424441 && type.equals("webview")) {
            b1 = 1;
          } else {
            b1 = -1;
          } 
        } else if (type.equals("order_changed")) {
          b1 = 0;
        } else {
          b1 = -1;
        } 
        switch (b1) {
          default:
            break;
          case 1: {
            String str = map.get("webview_url");
            String str1 = map.get("webview_title");
            String str2 = map.get("title");
            String str3 = map.get("body");
            // A missing webview_url or webview_title is passed to the intent factory as null.
            Intent webViewIntent = IntentsFactory.INSTANCE.createWebViewIntent(this, str, str1);
            Intent mainIntent = new Intent(this, MainActivity.class);
            // The stack holds the parents declared for MainActivity, then MainActivity, then the
            // web view, so pressing back from the page lands on the app's main screen.
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
            taskStackBuilder.addParentStack(new ComponentName(this, MainActivity.class));
            taskStackBuilder.addNextIntent(mainIntent);
            taskStackBuilder.addNextIntent(webViewIntent);
            if (taskStackBuilder.getIntentCount() == 0) {
              throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
            }
            Intent[] intents = taskStackBuilder.getIntents();
            // the first intent starts a fresh task
            intents[0] = new Intent(intents[0]).addFlags(268484608);
            // As for order pushes, the newest message's extras replace the older ones.
            PendingIntent pendingIntent = PendingIntent.getActivities(this, 0, intents, PendingIntent.FLAG_UPDATE_CURRENT);
            // This notification is posted on the "other" channel with id 0, the same id the order
            // branch uses, so a new push of either type replaces the one currently shown.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "other");
            NotificationCompat.Builder notificationBuilder = builder.setSmallIcon(R.drawable.ic_push_notification).setContentTitle(str2).setContentText(str3).setStyle((new NotificationCompat.BigTextStyle()).bigText(str3));
            notificationBuilder.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setAutoCancel(true);
            NotificationManagerCompat.from(this).notify(0, builder.build());
            break;
          }
          case 0: {
            String str = map.get("order_id");
            String str1 = map.get("order_status");
            String str2 = map.get("title");
            String str3 = map.get("body");
            if (!Utils.isNullOrEmpty(str) && !Utils.isNullOrEmpty(str1)) {
              (new Handler(getMainLooper())).post(() -> {
                    // Detaching the previous observer first keeps at most one pending lookup, so
                    // an earlier order's status update that has not fired yet does not run.
                    if (this.liveData != null && this.observer != null)
                      this.liveData.removeObserver(this.observer); 
                    // order_id is parsed as a long and used as the purchase history row id.
                    this.liveData = this.purchaseHistoryRepository.getDao().getPurchaseHistoryLiveById(Long.parseLong(str));
                    // stop observing after the first value and store the new status
                    this.observer = purchaseHistory -> {
                        this.liveData.removeObserver(this.observer);
                        // If no purchase history row exists for that id, nothing is saved.
                        if (purchaseHistory != null) {
                          purchaseHistory.status = str1;
                          this.purchaseHistoryRepository.save(purchaseHistory, null);
                        } 
                      };
                    this.liveData.observeForever(this.observer);
                  });
            } 
            // The notification does not depend on the status update: a message with a title and
            // body but no order id still shows, and one that lacks either text shows nothing.
            if (!Utils.isNullOrEmpty(str2) && !Utils.isNullOrEmpty(str3)) {
              Intent intent = new Intent(this, MainActivity.class);
              // Every push field, including type and order_id, becomes a string extra for
              // MainActivity.
              intent.putExtras(toBundle(map));
              // Every order notification shares request code 0; the newest message's extras replace the older ones.
              PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
              NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "order_status");
              NotificationCompat.Builder notificationBuilder = builder.setSmallIcon(R.drawable.ic_push_notification).setContentTitle(str2).setContentText(str3).setStyle((new NotificationCompat.BigTextStyle()).bigText(str3));
              notificationBuilder.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
              notificationBuilder.setContentIntent(pendingIntent);
              notificationBuilder.setAutoCancel(true);
              NotificationManagerCompat.from(this).notify(0, builder.build());
            } 
            break;
          }
        } 
      } 
    } catch (Exception exception) {
      Timber.e(exception, "Exception on NotificationHandlerService");
    } 
    // The broadcast is sent after the try block, so listeners hear about every message, including
    // unknown types and messages whose handling threw.
    Intent intent1 = new Intent("message_received");
    intent1.putExtra("message", paramRemoteMessage);
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);
  }
}
