/*
 * Agreement record made of id, name, type, version and url. The shorter constructors set only the
 * name, or the id and name, leaving type and version at zero and url null.
 */
package com.zalnotix.module.core.model;

public class UserInfoAgreeMent {

    /**
     * id :
     * type :
     * name :
     * version :
     * url :
     */

    public String id;
    public String name;
    public int type;
    public int version;
    public String url;

    public UserInfoAgreeMent() {
    }

    public UserInfoAgreeMent(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public UserInfoAgreeMent(String name) {
        this.name = name;
    }
}
