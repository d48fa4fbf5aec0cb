/*
 * Reply payload whose ticket is passed to the view after a code check succeeds.
 */
package com.zalnotix.module.user.setting.security.model;

public class VerifyCodeInfo {

    public String ticket;

}
