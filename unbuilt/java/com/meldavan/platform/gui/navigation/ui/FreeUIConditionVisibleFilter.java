/*
 * Decides visibility by evaluating a condition string as a boolean expression. execute scans it
 * one character at a time and resolves each operand to true or false through executeSub and
 * getObject. It rewrites @ as && and | as ||, keeps (, ) and ! as they are, and evaluates the
 * resulting text with a JavaScript engine. An operand can be a=b, a quoted literal, bean.property
 * read from beanMap, or bare text. Empty input, unresolved operands and script errors all count as
 * visible. A single shared instance is kept until clear drops it.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

public class FreeUIConditionVisibleFilter  {

    private static FreeUIConditionVisibleFilter sharedInstance = null;

    private final static String AND_OPERATOR = "@";
    private final static String OR_OPERATOR = "|";

    public static String CONDITION="condition";

    /**
     * Maps the text before the first dot of an operand to either an object or a Class whose
     * property is then read.
     */
    HashMap<String,Object> beanMap = new HashMap<String, Object>();

    public static synchronized FreeUIConditionVisibleFilter getInstance(){
        if(sharedInstance==null)
            sharedInstance = new FreeUIConditionVisibleFilter();
        return sharedInstance ;
    }

    public FreeUIConditionVisibleFilter(){
        CacheManager.registerCache(FreeUIConditionVisibleFilter.class,"clear");
    }




    public boolean execute(String condition) {
        if (condition==null || condition.isEmpty())
            return true;

        // The trailing # marks the end of the input, so the last operand is flushed by the #
        // branch below.
        if(!condition.endsWith("#")){
            condition += "#";
        }

        StringBuffer formulaBuffer = new StringBuffer();
        StringBuffer buffer = new StringBuffer();
        InputStream in = new ByteArrayInputStream(condition.getBytes());
        InputStreamReader reader = new InputStreamReader(in);
        try {
            int num = 0;
            char last = ' ';
            while ( (num = reader.read()) != -1) {
                char ch = (char) num;
                if (ch == '@' || ch == '|' || ch=='(' || ch==')' || ch=='!') {
                    if(ch=='('){
                        buffer.append(ch);
                        last=ch;
                    }else {
                        // A pending operand is flushed before any operator other than the prefix '!',
                        // except at the very start or right after a ')' whose group already ended with a value.
                        if (ch != '!' && (formulaBuffer.toString().trim().length() > 0 || (last != ')' && last != ' '))) {
                            Boolean subResult = executeSub(formulaBuffer.toString());
                            buffer.append("" + subResult + "");
                        }
                        if (ch=='@'){
                            buffer.append("&&");
                        }else if (ch=='|'){
                            buffer.append("||");
                        }else {
                            buffer.append(ch);
                        }
                        last = ch;
                        formulaBuffer = new StringBuffer();
                    }
                } else {
                    formulaBuffer.append(ch);
                    last = ch;
                }

                if (ch=='#'){
                    // The final character is the # itself, so it is cut off before the operand is
                    // resolved.
                    String subformula = formulaBuffer.toString().substring(0,formulaBuffer.toString().length()-1);

                    if(subformula!=null && !subformula.isEmpty()){
                        Boolean subResult = executeSub(subformula);
                        buffer.append("" + subResult + "");
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        ScriptEngineManager manager = new ScriptEngineManager();
        ScriptEngine engine = manager.getEngineByName("javascript");
        String text = "";



        try {
            text = buffer.toString();
            Object result = engine.eval(text);
            // Any result whose text is not "true", ignoring case, yields false; a null result
            // yields true.
            Boolean visible = Boolean.valueOf(result==null?"true":result.toString());
            return visible;
        } catch (ScriptException e) {
            e.printStackTrace();
        }

        // Reached only after a ScriptException, so a condition that fails to evaluate leaves the
        // item visible.
        return true ;
    }


    public boolean executeSub(String subCondition){
        if(subCondition==null || subCondition.isEmpty())
            return true;

        // A null value, whether unknown or from a failed lookup, counts as true; anything else is
        // true only if its text reads "true", ignoring case.
        Object object = getObject(subCondition.trim());
        if(object==null)
            return true;
        return Boolean.valueOf(object.toString());

    }

    public boolean isVisible(String condition){
        return execute(condition);
    }

    public Object getObject(String sub){
        try{
            sub = sub.trim();
            // '=' must come after the first character. Only the two pieces on either side of the
            // first '=' are compared: user.role='admin' compares the bean value with the literal
            // admin.
            if(sub.indexOf("=")>0){
                String texts[] = sub.split("=");
                String sub1 = texts[0];
                String sub2 = texts[1];
                Object v1 = getObject(sub1);
                Object v2 = getObject(sub2);
                return valuesEqual(v1,v2);
            }else if(sub.startsWith("'") && sub.endsWith("'")){
                return sub.substring(1,sub.length()-1);
            }else if(sub.indexOf(".")>0){
                String clazz = sub.substring(0,sub.indexOf("."));
                String propertyName = sub.substring(sub.indexOf(".")+1,sub.length()).trim();

                Object object = beanMap.get(clazz);
                if(object==null)
                    return null;
          
                // A stored Class and a stored instance go to different ReflectUtil overloads.
                if(object instanceof Class)
                    object = ReflectUtil.getObjectBeanValue((Class)object,propertyName);
                else
                    object = ReflectUtil.getObjectBeanValue(object,propertyName);
               
                return object;

            }else {
                //实质就是一个常量，因为不在beanMap中。
                return sub.trim();
            }
        }catch (Exception ex){
            // Any failure returns null, which executeSub treats as true.
            ex.printStackTrace();
        }
        return null;
    }


    /**
     *
     * 比较两个值是否相同的
     * @param v1
     * @param v2
     * @return
     */
    private boolean valuesEqual(Object v1,Object v2){
        // Two strings match ignoring case; any other pair is compared with equals.
        if(v1 instanceof String && v2 instanceof String)
            return v1.toString().equalsIgnoreCase(v2.toString());
        else
            return v1.equals(v2);
    }

    public static void clear(){
        // The next getInstance call builds a new instance with an empty beanMap.
        sharedInstance = null;
    }
}
