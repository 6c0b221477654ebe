package dev.dranovio.messagebuilder;

/**
 * Stand-in for the dranovio message builder: renders its message as MiniMessage text.
 */
public class MessageBuilder {
    private final String message;

    public MessageBuilder(String message) {
        this.message = message;
    }

    public String parse() {
        return message;
    }
}
