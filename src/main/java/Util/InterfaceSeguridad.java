/*
 * Declares one login callback taking an int, a flag and a UsuarioVO.
 */
package Util;

import Model.UsuarioVO;

public interface InterfaceSeguridad {

    void Login(int usuari, boolean login, UsuarioVO usu);
}
