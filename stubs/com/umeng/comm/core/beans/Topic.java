/*
 * Stand-in for Umeng's community SDK: a topic (a board that feeds are posted into), kept by the local
 * community store.
 */
package com.umeng.comm.core.beans;

public class Topic {
	public String id;
	public String name;
}
