// Stand-in for Minecraft's Identifier: a namespace and a path, "namespace:path".
package net.minecraft.resources;

public final class Identifier {
	private final String namespace, path;
	private Identifier(String namespace, String path) { this.namespace = namespace; this.path = path; }
	/**
	 * Unlike Minecraft, which throws on invalid namespace or path characters, this stub accepts
	 * any strings.
	 */
	public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
	public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }
	public static Identifier parse(String s) { int i = s.indexOf(':'); return i < 0 ? withDefaultNamespace(s) : new Identifier(s.substring(0, i), s.substring(i + 1)); }
	public String getNamespace() { return namespace; }
	public String getPath() { return path; }
	public Identifier withPath(String p) { return new Identifier(namespace, p); }
	@Override public boolean equals(Object o) { return o instanceof Identifier i && i.namespace.equals(namespace) && i.path.equals(path); }
	@Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
	@Override public String toString() { return namespace + ":" + path; }
}
