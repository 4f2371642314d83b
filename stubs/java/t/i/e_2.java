// Stands in for ReKotlin's StateType under this build's short name: marks the store's state.
package t.i;

public interface e_2 {
}
