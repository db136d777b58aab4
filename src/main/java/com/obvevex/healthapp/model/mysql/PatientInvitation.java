/*
 * Maps patient_invitation_master to a serializable JPA entity linking an email, an integer code
 * and a clinician id to a RequestStatus and a creation time. Two named HQL queries find
 * invitations by email, or by email and code together. They use entity field names, not column
 * names, and bind parameters by name.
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
 * The persistent class for the patient_invitation_master database table.
 *
 */

@NamedQueries({
		// emailId is not a key, so either query can return several rows for one email.
		@NamedQuery(name = "findPatientInvitationByEmailId", query = "FROM PatientInvitation pi WHERE pi.emailId = :emailId"),
		@NamedQuery(name = "findPatientInvitationByInvitationCodeAndEmailId", query = "FROM PatientInvitation pi WHERE pi.emailId = :emailId AND pi.invitationCode = :invitationCode") })
@Entity
@Table(name = "patient_invitation_master")
public class PatientInvitation implements Serializable {

	private static final long serialVersionUID = -2254216497733735588L;

	// The id has no generator, so it must be assigned before persisting.
	@Id
	@Column(name = "invitationId")
	private int invitationId;

	@Column(name = "emailId")
	private String emailId;

	@Column(name = "invitationCode")
	private int invitationCode;

	@Column(name = "clinicianId")
	private int clinicianId;

	// Stored by ordinal: with Created, Consumed and Expired the column holds 0, 1 or 2, and adding
	// a constant anywhere but the end of RequestStatus remaps existing rows.
	@Column(name = "invitationStatus")
	@Enumerated(EnumType.ORDINAL)
	private RequestStatus invitationStatus;

	@Column(name = "created_at")
	private Date createdAt;

	// JPA needs this no-argument constructor to build instances from rows.
	public PatientInvitation() {
	}

	public int getInvitationId() {
		return invitationId;
	}

	public void setInvitationId(int invitationId) {
		this.invitationId = invitationId;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public int getInvitationCode() {
		return invitationCode;
	}

	public void setInvitationCode(int invitationCode) {
		this.invitationCode = invitationCode;
	}

	public int getClinicianId() {
		return clinicianId;
	}

	public void setClinicianId(int clinicianId) {
		this.clinicianId = clinicianId;
	}

	public RequestStatus getInvitationStatus() {
		return invitationStatus;
	}

	public void setInvitationStatus(RequestStatus invitationStatus) {
		this.invitationStatus = invitationStatus;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

}
