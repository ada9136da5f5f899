/*
 * Saves a conversation's draft text to preferences under draft_message_for_ plus the id; a null id
 * yields the key draft_message_for_null.
 */
package app.chat.draft;

import android.content.Context;

import appcore.AppHolder;

import storage.PreferencesHelper;

public abstract class DraftMessageWriter {
  public static final void saveDraft(String draft, String conversationId) {
    Context context = AppHolder.getInstance().getContext();
    String key = """
                    draft_message_for_%s""".formatted(conversationId);
    PreferencesHelper.putString(context, key, draft);
  }
}
