/*
 * Collects formatted log records in memory through a single shared handler, so the log can be
 * shown later as an array of strings. Flush discards everything collected.
 */
package de.torvonia.da.tester;

import java.util.LinkedList;
import java.util.List;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

public class LoggerHandler extends Handler {

	public static LoggerHandler getInstance() {
		return LoggerHandler.instance;
	}

	public void publish(LogRecord record) {
		if (this.isLoggable(record)) {
			records.add(LoggerHandler.formatter.format(record));
		}
	}

	public void flush() {
		records.clear();
	}

	public void close() throws SecurityException {
	}

	public String[] getLog() {
		return records.toArray(new String[0]);
	}

	private LoggerHandler() {
		LoggerHandler.formatter = new SimpleFormatter();
		LoggerHandler.records = new LinkedList<String>();
	}

	/**
	 * The constructor fills the static formatter and records, which have no initializers of their
	 * own and so keep those values.
	 */
	private static final LoggerHandler instance = new LoggerHandler();

	private static Formatter formatter;
	private static List<String> records;
}
