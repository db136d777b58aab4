/*
 * Loads the context through the singleton the daemon uses and checks its wiring: fourteen named
 * beans exist, the scheduler has a core pool of one thread, and the scheduled tasks are exactly
 * three methods named process.
 */
package com.obvevex.healthapp.analyticsd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.obvevex.healthapp.DaemonFakes;

import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;
import org.springframework.scheduling.config.ScheduledTask;
import org.springframework.scheduling.config.ScheduledTaskHolder;
import org.springframework.scheduling.support.ScheduledMethodRunnable;

class DaemonContextTest {

	@Test
	void contextCreatesTheNamedBeansAndSchedulesTheThreeTasksOnOneThread() {
		// Touching DaemonFakes runs its static initializer first, so the initial-delay properties
		// are set before this can create the context.
		DaemonFakes.bean("datalayerUrl", String.class);
		ApplicationContext context = SpringMainApplicationContext.getInstance().getContext();
		for (String name : new String[] { "datalayerUrl", "brmAlgoUrl", "humanApiUrl", "humanApiClientId", "humanApiAppKey",
				"humanApiInterval", "restTemplate", "customObjectMapper", "daemonScheduler", "processPatientABSIData",
				"patientAnalyticsMain", "humanApiAnalytics", "activityLevelAnalytics", "heartRateBiometric" }) {
			assertNotNull(context.getBean(name), name);
		}
		ThreadPoolTaskScheduler scheduler = context.getBean("daemonScheduler", ThreadPoolTaskScheduler.class);
		// With one core thread the scheduled tasks run one at a time.
		assertEquals(1, scheduler.getScheduledThreadPoolExecutor().getCorePoolSize());

		Set<String> scheduled = new TreeSet<>();
		for (ScheduledTaskHolder holder : context.getBeansOfType(ScheduledTaskHolder.class).values()) {
			for (ScheduledTask task : holder.getScheduledTasks()) {
				// The cast holds for annotation-scheduled methods; any other runnable fails the
				// test with ClassCastException.
				ScheduledMethodRunnable runnable = (ScheduledMethodRunnable) task.getTask().getRunnable();
				scheduled.add(runnable.getTarget().getClass().getSimpleName() + "." + runnable.getMethod().getName());
			}
		}
		// Compared as sets: order is ignored, but an extra or missing method fails.
		assertEquals(Set.of("HumanApiAnalytics.process", "PatientAnalyticsMain.process", "ProcessPatientABSIData.process"), scheduled);
	}
}
