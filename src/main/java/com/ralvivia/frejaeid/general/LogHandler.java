/*
 * A java.util.logging handler plus a static method that installs it. enableFinestLogging removes
 * every handler from one logger fetched by name from the LogManager, adds a new LogHandler in
 * their place, and sets each named logger to Level.FINEST. publish reads the name, level, message
 * and thrown value of each record that passes isLoggable, while flush and close hold nothing to
 * release.
 */
package com.ralvivia.frejaeid.general;

import app.core.NativeBridge;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import app.core2.Checks;

/**
 * Logging handler that replaces the handlers of the configured logger.
 */
public final class LogHandler extends Handler {
    private final String tag;

    @Override
    public void publish(LogRecord logRecord) {
        Checks.checkParameterIsNotNull(logRecord, NativeBridge.getString(9902));
        // Handler.isLoggable applies this handler's level and filter, so records below them are
        // skipped before any field is read.
        if(super.isLoggable(logRecord)) {
            String loggerName = logRecord.getLoggerName();
            Checks.checkExpressionValueIsNotNull(loggerName, NativeBridge.getString(9903));
            int nameLength = loggerName.length();
            byte maxNameLength = 30;
            // Names longer than 30 characters are cut to their last 30. A 42-character name keeps
            // the characters from index 12 onward.
            if(nameLength > maxNameLength){
                String shortName = loggerName.substring(loggerName.length() - maxNameLength);
                Checks.checkExpressionValueIsNotNull(shortName, NativeBridge.getString(9904));
            }

            // A RuntimeException raised while reading the level or message is caught here, so it
            // does not reach the code that logged the record.
            try {
                Level logLevel = logRecord.getLevel();
                Checks.checkExpressionValueIsNotNull(logLevel, NativeBridge.getString(9905));
                int levelValue = logLevel.intValue();

                // Compares the record's level value against SEVERE, then WARNING, then INFO, from
                // highest to lowest.
                if(levelValue < Level.SEVERE.intValue()){
                    if(levelValue < Level.WARNING.intValue()){
                        Level.INFO.intValue();
                    }
                }

                String message = logRecord.getMessage();
                Checks.checkExpressionValueIsNotNull(message, NativeBridge.getString(9906));
                logRecord.getThrown();
            } catch (RuntimeException e) {
            }
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    public static final void enableFinestLogging(String... loggerNames) {
        Checks.checkParameterIsNotNull(loggerNames, NativeBridge.getString(9899));
        // LogManager.getLogger returns null when no logger of that name is registered, and the
        // next line would then throw NullPointerException.
        Logger logger = LogManager.getLogManager().getLogger(NativeBridge.getString(9900));
        Handler[] handlers = logger.getHandlers();
        Checks.checkExpressionValueIsNotNull(handlers, NativeBridge.getString(9901));

        // Every existing handler is removed first, so records reaching this logger go only to the
        // new LogHandler.
        for (Handler handler : handlers) {
            logger.removeHandler(handler);
        }

        logger.addHandler(new LogHandler());
        // Logger.getLogger creates a logger that does not yet exist, so any name can be passed.
        // With no names given, only the handler swap happens.
        for (String loggerName : loggerNames) {
            Logger.getLogger(loggerName).setLevel(Level.FINEST);
        }

    }

    public LogHandler() {
        super();
        String simpleName = LogHandler.class.getSimpleName();
        Checks.checkExpressionValueIsNotNull(simpleName, NativeBridge.getString(9898));
        this.tag = simpleName;
    }
}
