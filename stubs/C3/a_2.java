// Stands in for the injector's Provider type (javax.inject.Provider).
package C3;

public interface a_2 {
    Object get();
}
