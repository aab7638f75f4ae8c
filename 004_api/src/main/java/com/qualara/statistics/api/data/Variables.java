package com.qualara.statistics.api.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The variable definitions of the cases sent through an input data socket.
 */
public class Variables {

	private final List<String> names;

	public Variables(List<String> names) {
		this.names = Collections.unmodifiableList(new ArrayList<String>(names));
	}

	public List<String> getNames() {
		return names;
	}
}
