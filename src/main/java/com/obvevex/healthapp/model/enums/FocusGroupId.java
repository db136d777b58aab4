/*
 * Ties each focus group to a numeric id, with UNKNOWN(-1) as the catch-all for ids that match no
 * group.
 */
package com.obvevex.healthapp.model.enums;

public enum FocusGroupId {
    FITNESS(1),
    DIET(2),
    STRESS(3),
    UNKNOWN(-1)
    ;

    private int id;

    FocusGroupId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Maps 1, 2 and 3 to their constants and any other int, such as 0 or 4, to UNKNOWN; as an
     * instance method it is called on an existing constant.
     */
    public FocusGroupId valueOf(int id) {
        if(id == 1) return FITNESS;
        else if(id == 2) return DIET;
        else if(id == 3) return STRESS;
        else return UNKNOWN;
    }
}
