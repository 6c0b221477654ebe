package dev.dranovio.logger;

/**
 * Stand-in for the dranovio printer: building one sets whether debug output is on.
 */
public final class Printer {
    private Printer() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean debugToConsole;

        public Builder debugToConsole(boolean debugToConsole) {
            this.debugToConsole = debugToConsole;
            return this;
        }

        public Printer build() {
            Debugger.enabled = debugToConsole;
            return new Printer();
        }
    }
}
