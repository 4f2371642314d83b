// Stands in for ReKotlin's Action under this build's short name: what the store's reducer takes.
package t.i;

public interface a_2 {
}
