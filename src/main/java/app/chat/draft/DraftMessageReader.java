/*
 * Loads a conversation's draft from preferences under the key shared with the writer and clearer.
 */
package app.chat.draft;

import android.content.Context;

import appcore.AppHolder;

import storage.PreferencesHelper;

public abstract class DraftMessageReader {
  public static final String loadDraft(String conversationId) {
    Context context = AppHolder.getInstance().getContext();
    // The text block's indentation is stripped, so for id 42 the key is exactly
    // draft_message_for_42.
    String key = """
                    draft_message_for_%s""".formatted(conversationId);
    String value = PreferencesHelper.getString(context, key);
    // An empty stored value means there is no draft
    return value.length() == 0 ? null : value;
  }
}
