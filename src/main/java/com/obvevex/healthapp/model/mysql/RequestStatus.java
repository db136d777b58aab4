package com.obvevex.healthapp.model.mysql;

/**
 * An enumeration class to provide reset status (Reset_Status) / Invitation Status (Invitation_Status)
 * 
 */
public enum RequestStatus {
	/**
	 * Order matters: two tables store these as ordinals 0, 1, 2, so new values may only be
	 * appended.
	 */
	Created, Consumed, Expired;
}
