/*
 * Stand-in for the EntityMap of the views' entity library (no registry here serves it): a map over
 * an entity that holds just the included properties, each read from the entity, in include order.
 */
package gorm.tools.beans;

import java.util.AbstractMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.codehaus.groovy.runtime.InvokerHelper;

public class EntityMap extends AbstractMap<String, Object> {

	private final Object entity;
	private final List<String> includes;

	public EntityMap(Object entity, List<String> includes) {
		this.entity = entity;
		this.includes = includes;
	}

	@Override
	public Set<Entry<String, Object>> entrySet() {
		Set<Entry<String, Object>> entries = new LinkedHashSet<>();
		for (String name : includes) {
			entries.add(new SimpleImmutableEntry<>(name, InvokerHelper.getProperty(entity, name)));
		}
		return entries;
	}
}
