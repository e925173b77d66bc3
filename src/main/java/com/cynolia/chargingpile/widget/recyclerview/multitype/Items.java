package com.cynolia.chargingpile.widget.recyclerview.multitype;

import java.util.ArrayList;

/**
 * The rows of a MultiTypeAdapter, of any registered class.
 */
public class Items extends ArrayList<Object> {
}
