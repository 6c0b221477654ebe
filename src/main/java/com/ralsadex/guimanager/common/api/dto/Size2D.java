/*
 * A width and height pair, with getters and an all-args constructor generated by Lombok.
 */
package com.ralsadex.guimanager.common.api.dto;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class Size2D {
    private int width;
    private int height;
}
