/*
 * Deletes each listed id from the shared ChatStorage, one removeMessageById call per id; a null
 * list throws.
 */
package ids;

import app.chat.cache.ChatStorage;

import java.util.List;

/**
 * Removes messages from ChatStorage by id.
 */
public abstract class MessageIdUtils {

    public static final void removeIds(List<String> ids) {
        ChatStorage storage = ChatStorage.Companion.getInstance();
        for (String id : ids) {
            storage.removeMessageById(id);
        }
    }
}
