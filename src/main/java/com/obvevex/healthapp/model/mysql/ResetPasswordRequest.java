/*
 * Maps reset_password_requests to a serializable JPA entity holding an email, an integer reset
 * code, a RequestStatus and a creation time. Its two named HQL queries look up requests by email
 * alone or by email plus code. Both use field names and named parameters.
 */
package com.obvevex.healthapp.model.mysql;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * The persistent class for the reset_password_requests database table.
 * 
 */

@NamedQueries({
		@NamedQuery(name = "findResetPasswordRequestsByEmailId", query = "FROM ResetPasswordRequest rp WHERE rp.emailId = :emailId"),
		@NamedQuery(name = "findResetPasswordRequestsByResetCodeAndEmailId", query = "FROM ResetPasswordRequest rp WHERE rp.emailId = :emailId AND rp.resetCode = :resetCode") })
@Entity
@Table(name = "reset_password_requests")
public class ResetPasswordRequest implements Serializable {

	private static final long serialVersionUID = -9094923605788541337L;

	// There is no generator on the id, so callers assign it before persisting.
	@Id
	@Column(name = "resetId")
	private int resetId;

	@Column(name = "emailId")
	private String emailId;

	@Column(name = "resetCode")
	private int resetCode;

	// Shares RequestStatus with PatientInvitation and stores its ordinal, so Created is 0,
	// Consumed 1 and Expired 2 in both tables; reordering the enum affects both.
	@Column(name = "resetStatus")
	@Enumerated(EnumType.ORDINAL)
	private RequestStatus resetStatus;

	@Column(name = "created_at")
	private Date createdAt;

	// No-argument constructor that JPA uses to build instances from rows.
	public ResetPasswordRequest() {
	}

	public int getResetId() {
		return resetId;
	}

	public void setResetId(int resetId) {
		this.resetId = resetId;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public int getResetCode() {
		return resetCode;
	}

	public void setResetCode(int resetCode) {
		this.resetCode = resetCode;
	}

	public RequestStatus getResetStatus() {
		return resetStatus;
	}

	public void setResetStatus(RequestStatus resetStatus) {
		this.resetStatus = resetStatus;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

}
