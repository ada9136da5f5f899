package messages;

import io.jaldafen.android.data.db.CarrotSdkDB;

import j9.DatabaseHolder;

import na.Intrinsics;

public abstract class MessageRemover {

    /**
     * Deletes the saved row with this id; the id must be non-null.
     */
    public static final void deleteMessage(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        CarrotSdkDB db = DatabaseHolder.get().getDatabase();
        Intrinsics.checkNotNullExpressionValue(db, "getDatabase(...)");
        db.savedFileDao().deleteById(messageId);
    }
}
