/*
 * Wraps one professionalValue of generic type T, stored and returned as given with no checks.
 */
package com.pelmevo.zgjkj.beans;

public class ZhuanyezhiBean<T> {

    private T professionalValue;


    public T getProfessionalValue() {
        return professionalValue;
    }

    public void setProfessionalValue(T professionalValue) {
        this.professionalValue = professionalValue;
    }

}
