package g.A.a.camera;

/* Marker parameter type used to select key constructors. */
public class ConstructorMarker {
}
