// Stand-in: the Kotlin standard library's ranges facade (kotlin.ranges), under the obfuscated name
// c.e.n extends. It holds no members of its own here.
package c.e;

public class o {
}
