/*
 * Serializable value object for one chat message, holding its channel, subject, body, author,
 * direction and content type; only the subject has a getter.
 */
package app.chat.message;

import java.io.Serializable;

public class ChatMessage implements Serializable {
  public String getSubject() {
    return this.subject;
  }

  public enum ContentType {
    TEXT,
    ATTACHMENT
  }

  public enum Channel {
    PUSH,
    RTS
  }

  public enum Direction {
    ADMIN_TO_USER,
    USER_TO_ADMIN
  }

  private Channel channel;
  private String subject;
  private String body;
  private String author;
  private Direction direction;
  private ContentType contentType;

  /**
   * Stores each argument as given, with no null or format checks.
   */
  public ChatMessage(Channel channel, String subject,
                     String body, String author, Direction direction, ContentType contentType) {
    this.channel = channel;
    this.subject = subject;
    this.body = body;
    this.author = author;
    this.direction = direction;
    this.contentType = contentType;
  }
}
