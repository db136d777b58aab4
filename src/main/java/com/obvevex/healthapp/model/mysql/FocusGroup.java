/*
 * Maps rows of focus_groups through JPA: an id, a focus label, and created and updated times.
 * Nothing here sets those times automatically.
 */
package com.obvevex.healthapp.model.mysql;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@NamedQueries({
	
	// This query's text carries no row limit and is the same as findAllFocusGroups, so it returns
	// every row unless a maximum result count is set on the query when it runs.
	@NamedQuery(	name = "find3FocusGroups",
					query = "FROM FocusGroup"),
	@NamedQuery(	name = "findAllFocusGroups",
					query = "FROM FocusGroup")

})
@Entity @Table(name = "focus_groups")
public class FocusGroup implements Serializable {
	
	private static final long serialVersionUID = 4984515732745021384L;
	
	// There is no @GeneratedValue, so focusId must be set before persisting.
	@Id @Column(name = "focus_id")
	private int focusId;
	
	@Column(name = "focus")
	private String focus;
	
	@Column (name = "created_at")
	private Date createdAt;
	
	@Column(name = "updated_at")
	private Date updatedAt;

	public int getFocusId() {
		return focusId;
	}

	public void setFocusId(int focusId) {
		this.focusId = focusId;
	}

	public String getFocus() {
		return focus;
	}

	public void setFocus(String focus) {
		this.focus = focus;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public Date getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}
}
