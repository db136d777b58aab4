/*
 * Maps the users_roles table as a JPA entity keyed by its own id, each row linking a user id to a
 * role id.
 */
package com.obvevex.healthapp.model.mysql;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * userId is not the key, so findByUserId can return several rows. Named query names share one
 * namespace across the persistence unit, so this name must stay unique.
 */
@NamedQueries({ @NamedQuery(name = "findByUserId", query = "FROM UsersRoles ur WHERE ur.userId = :userId") })
@Entity
@Table(name = "users_roles")
public class UsersRoles {

	@Id
	@Column(name = "users_roles_id")
	private int usersRolesId;

	@Column(name = "user_id")
	private int userId;

	@Column(name = "role_id")
	private int roleId;

	public int getUsersRolesId() {
		return usersRolesId;
	}

	public void setUsersRolesId(int usersRolesId) {
		this.usersRolesId = usersRolesId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getRoleId() {
		return roleId;
	}

	public void setRoleId(int roleId) {
		this.roleId = roleId;
	}

}
