/*
 * Starts the daemon. It parses the command line, where -h prints usage and exits, and loads the
 * Spring context. It then starts a watcher thread that polls the working directory every six
 * seconds for two marker files. STOP_FILE shuts down the daemonScheduler bean and exits the JVM.
 * UPDATE_ABSI_DATA_FILE runs ProcessPatientABSIData.process once and then exits. STOP_FILE is
 * checked first, so if both files exist the ABSI update never runs.
 */
package com.obvevex.healthapp.analyticsd;

import java.io.File;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;

public class Main {

	private static Logger logger = LoggerFactory.getLogger(Main.class);

	private Options options;

	/**
	 * Only -h is defined, so any other flag makes parse throw ParseException.
	 */
	private Options createOptions() {
		Options options = new Options();

		Option help = Option.builder("h").argName("help").desc("Print this help.").build();
		options.addOption(help);

		return options;
	}

	/**
	 * Print help to console.
	 */
	private void printHelp() {
		HelpFormatter formatter = new HelpFormatter();

		formatter.printHelp("java -cp AnalyticsDaemon.jar com.obvevex.healthapp.analyticsd.Main", options);
	}

	public static void main(String args[]) {
		// Command line option processing
		Main m = new Main();
		m.options = m.createOptions();
		CommandLineParser parser = new DefaultParser();
		try {
			// parse the command line
			CommandLine line = parser.parse(m.options, args);
			if (line.hasOption('h')) {
				m.printHelp();
				System.exit(0);
			}
		} catch (ParseException e) {
			// oops, something went wrong
			m.printHelp();

			// A parse failure is only logged, and startup continues as if no option were given.
			logger.error("Failed to parse commandline arguments", e);
		}

		// start analytics work here
		SpringMainApplicationContext.getInstance();
		// The bare getInstance call above builds the context, and these lookups reuse that same
		// instance.
		final ThreadPoolTaskScheduler daemonScheduler = SpringMainApplicationContext.getInstance()
				.getBean("daemonScheduler", ThreadPoolTaskScheduler.class);
		final ProcessPatientABSIData processPatientABSIData = SpringMainApplicationContext.getInstance().getBean("processPatientABSIData", ProcessPatientABSIData.class);

		// Both paths are relative, so the marker files are looked for in the process working
		// directory.
		final File stopFile = new File("STOP_FILE");
		final File updateFile = new File("UPDATE_ABSI_DATA_FILE");

		Thread t = new Thread(new Runnable() {

			@Override
			public void run() {
				// wait till STOP_FILE exists, once it is created
				// force shutdown the daemonScheduler
				while (true) {
					if (stopFile.exists()) {
						daemonScheduler.shutdown();
						System.exit(0);
					}

					if (updateFile.exists()) {
						processPatientABSIData.process();
						System.exit(0);
					}

					try {
						// A marker file may wait up to six seconds to be noticed. An interrupt is
						// logged and polling continues.
						Thread.sleep(6000);
					} catch (InterruptedException e) {
						logger.error("Interrupted Exception in main thread", e);
					}
				}
			}
		});

		// The thread inherits non-daemon status from main, so it keeps the JVM running after main
		// returns until a marker file triggers System.exit.
		t.start();
	}
}
