/*
 * Maps one row of clinician_invitation_master through JPA: an email, a numeric invitation code, a
 * status and a creation time. The two named queries look an invitation up by email alone, or by
 * email together with its code. In the second query a code matches only when it is paired with the
 * email stored on the same row.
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

@NamedQueries({
	
	// Nothing here makes emailId unique, so this query can return several invitations for one
	// address.
	@NamedQuery(	name = "findClinicianInvitationByEmailId",
					query = "FROM ClinicianInvitation ci WHERE ci.emailId = :emailId"),
	@NamedQuery(	name = "findClinicianInvitationByInvitationCodeAndEmailId",
					query = "FROM ClinicianInvitation ci WHERE ci.emailId = :emailId AND ci.invitationCode = :invitationCode")

})
@Entity @Table(name = "clinician_invitation_master")
public class ClinicianInvitation implements Serializable{

	private static final long serialVersionUID = 1093241299505844317L;
	
	// There is no @GeneratedValue, so the id must be assigned before the entity is persisted.
	@Id @Column(name = "invitationId")
	private int invitationId;
	
	@Column (name = "emailId")
	private String emailId;
	
	@Column (name = "invitationCode")
	private int invitationCode;
	
	// ORDINAL stores the constant's position, so reordering or inserting constants in
	// RequestStatus changes what existing rows mean.
	@Column (name = "invitationStatus") @Enumerated(EnumType.ORDINAL)
	private RequestStatus invitationStatus;
	
	@Column (name = "created_at")
	private Date createdAt;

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
