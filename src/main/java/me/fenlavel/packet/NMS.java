/*
 * Thin reflection helper around one class. The name constructor resolves the class through
 * Utils.getNMSClass. The object constructor takes the object's runtime class and keeps the object
 * as parent, the target that getMethod invokes on. The lookup methods print the stack trace and
 * return null on failure instead of throwing, so callers must handle null results. Packet builds
 * its packets through these helpers.
 */
package me.fenlavel.packet;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import me.fenlavel.utils.Utils;

public class NMS {
	private Class<?> currentClass;
	private Object parent;
	
	public NMS(String name) {
		this.currentClass = Utils.getNMSClass(name);
	}
	
	public NMS(Object parent){
		this.parent = parent;
		currentClass = parent.getClass();
	}
	
	public Constructor<?> getConstructor(Class<?>...parameterTypes){
		try {
			return currentClass.getConstructor(parameterTypes);
		}catch (NoSuchMethodException | SecurityException e){
			e.printStackTrace();
		}
		return null;
	}
	
	public Class<?> getClazz(){
		return currentClass;
	}
	
	/**
	 * getMethodA and getMethodB use Class.getMethod, so only public methods are found, inherited
	 * ones included.
	 */
	public Method getMethodA(String methodName){
		try {
			return currentClass.getMethod(methodName);
		}catch (NoSuchMethodException | SecurityException e){
			e.printStackTrace();
		}
		return null;
	}
	
	public Method getMethodB(String methodName,Class<?>...classes){
		try {
			return currentClass.getMethod(methodName,classes);
		}catch (NoSuchMethodException | SecurityException e){
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Searches the i-th nested class from getDeclaredClasses rather than the wrapped class itself;
	 * Packet uses index 0 to reach a static method of IChatBaseComponent's first nested class.
	 */
	public Method getMethodC(String methodName,Class<?>[] classes,int i){
		try {
			return currentClass.getDeclaredClasses()[i].getMethod(methodName,classes);
		}catch (NoSuchMethodException | SecurityException e){
			e.printStackTrace();
		}
		return null;
	}
	
	public Object getMethod(String methodName){
		try {
			Method method = currentClass.getMethod(methodName);
			return method.invoke(parent);
		}catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException e){
			e.printStackTrace();
		}
		return null;
	}
	
	public static Object getEnum(String name,Class<?> clazz){
		return NMS.getStaticField(name, clazz);
	}
	
	public Object getEnum(String name){
		return NMS.getStaticField(name, currentClass);
	}
	
	/**
	 * getDeclaredField finds fields of any access declared on clazz itself, not on its
	 * superclasses; setAccessible lets private ones be read, and get(null) reads the static value.
	 */
	public static Object getStaticField(String field,Class<?> clazz){
		try {
			Field f = clazz.getDeclaredField(field);
			f.setAccessible(true);
			return f.get(null);
		}catch (NoSuchFieldException | IllegalAccessException e){
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Class.cast throws ClassCastException when castObj is not an instance of clazz, and returns
	 * null for null.
	 */
	public static Object cast(Class<?> clazz,Object castObj){
		return clazz.cast(castObj);
	}
	
	public Object cast(Object castObj){
		return currentClass.cast(castObj);
	}
}
