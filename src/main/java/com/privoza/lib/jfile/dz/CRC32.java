package com.privoza.lib.jfile.dz;

/**
 * Keeps no state: update and reset do nothing, so getValue returns 0 for any input.
 */
public class CRC32 {
    /**
     * get the value of the computed checksum.
     *
     * @return the checksum
     */
    long getValue() {
        return 0;
    }
    /**
     * resets the algorithm to its initial state.
     */
    void reset() {
    }
    /**
     * update the algorithm with the byte array.
     *
     * @param buf    the data buffer
     * @param offset the start offset in the array.
     * @param length the number of bytes to use.
     */
    void update(byte buf[], int offset, int length) {
    }
}
