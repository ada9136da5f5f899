/*
 * Deletes one saved message row by id through the database's savedFileDao; MessageIdUtils calls it
 * once a resend completes.
 */
package messages;

import io.jaldafen.android.data.db.CarrotSdkDB;

import storage.DatabaseHolder;

import kotlin.jvm.internal.Intrinsics;

public abstract class MessageRemover {

    public static final void deleteMessage(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        CarrotSdkDB db = DatabaseHolder.getInstance().getDatabase();
        Intrinsics.checkNotNullExpressionValue(db, "getDatabase(...)");
        db.savedFileDao().deleteById(messageId);
    }
}
