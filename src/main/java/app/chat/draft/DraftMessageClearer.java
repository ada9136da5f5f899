/*
 * Clears a conversation's draft by writing an empty string under its preference key, which
 * DraftMessageReader then reports as null.
 */
package app.chat.draft;

import android.content.Context;

import appcore.AppHolder;

import storage.PreferencesHelper;

public abstract class DraftMessageClearer {
  public static final void clearDraft(String conversationId) {
    Context context = AppHolder.getInstance().getContext();
    String key = """
                    draft_message_for_%s""".formatted(conversationId);
    String draftMessage = "";
    PreferencesHelper.putString(context, key, draftMessage);
  }
}
