/*
 * Request priorities, each carrying a rank from 0 for high to 2 for low.
 */
package com.fennovik.common.request;

public enum Priority {
    high(0), normal(1), low(2);

    private int rank;

    private Priority(int rank) {
        this.rank = rank;
    }
}
