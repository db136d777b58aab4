package com.obvevex.healthapp.model.mongo;

import java.util.Date;

/**
 * One challenge offered on one day. The dayId is underscore-separated with the day of the month in
 * its second part; a challenge is completed when both dates are set.
 */
public class PatientChallengeHistory {

	private String dayId;
	private Integer focusId;
	private Date acceptanceDate;
	private Date completionDate;

	public String getDayId() { return dayId; }
	public void setDayId(String dayId) { this.dayId = dayId; }

	public Integer getFocusId() { return focusId; }
	public void setFocusId(Integer focusId) { this.focusId = focusId; }

	public Date getAcceptanceDate() { return acceptanceDate; }
	public void setAcceptanceDate(Date acceptanceDate) { this.acceptanceDate = acceptanceDate; }

	public Date getCompletionDate() { return completionDate; }
	public void setCompletionDate(Date completionDate) { this.completionDate = completionDate; }
}
