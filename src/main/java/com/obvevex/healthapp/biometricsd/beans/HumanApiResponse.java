package com.obvevex.healthapp.biometricsd.beans;

/**
 * One Human API reading (a heart rate or a weight) of the user humanId.
 */
public class HumanApiResponse {

    private String humanId;

    private String value;

    public String getHumanId() {
        return humanId;
    }

    public void setHumanId(String humanId) {
        this.humanId = humanId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
